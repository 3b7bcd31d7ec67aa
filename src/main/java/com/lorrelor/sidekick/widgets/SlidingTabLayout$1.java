/*
 * Empty class: it declares no fields, methods or supertypes.
 */
package com.lorrelor.sidekick.widgets;

class SlidingTabLayout$1 {}
