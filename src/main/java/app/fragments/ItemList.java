/*
 * An ArrayList subtype that adds no members of its own.
 */
package app.fragments;

import java.util.ArrayList;

public final class ItemList extends ArrayList
{
}
