/*
 * Empty class extending com.facebook.share.a.b_2; it declares no members of its own.
 */
package com.facebook.share.b;

class a$1
  extends com.facebook.share.a.b_2
{
}
