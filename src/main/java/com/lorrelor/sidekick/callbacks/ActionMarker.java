/*
 * Declares no methods, so implementing it marks a type without adding any behaviour.
 */
package com.lorrelor.sidekick.callbacks;

public interface ActionMarker {
}
