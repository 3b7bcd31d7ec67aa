/*
 * Declares no methods; implementing it adds a type but no behaviour.
 */
package com.lorrelor.sidekick.callbacks;

public interface ViewMarker {
}
