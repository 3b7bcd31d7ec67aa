/*
 * Read-only queries for whether something is checked, editable and expanded.
 */
package com.lorrelor.sidekick.callbacks;

public interface StateQueryCallbacks {
    boolean isChecked();

    boolean isEditable();

    boolean isExpanded();
}
