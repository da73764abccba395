// Stand-in for Firebase's data-collection-default-change event type (not the real SDK): used only as an event key.
package a.g.c;

public final class a_2 {
}
