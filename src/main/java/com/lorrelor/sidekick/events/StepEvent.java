/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.lorrelor.sidekick.events;

public class StepEvent {
}
