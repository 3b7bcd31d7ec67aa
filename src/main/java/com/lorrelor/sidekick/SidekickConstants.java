/*
 * Final class with an empty body; it declares no constants or methods.
 */
package com.lorrelor.sidekick;

public final class SidekickConstants {

}
