/*
 * An empty package-private class with no fields or methods.
 */
package app.fetch.uri;

class Placeholder {}
