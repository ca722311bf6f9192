/*
 * Declares an empty package-private class with no members.
 */
package app.api.client;

class ProfileMarker {
}
