/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talbedor.sdk.widget.user;

class UnusedPlaceholder {}
