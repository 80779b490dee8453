/*
 * Enumerates two smart shopping states, launch and usage, without fields.
 */
package app.handlers;

public enum SmartShoppingMode {

    SMART_SHOPPING_LAUNCH,
    SMART_SHOPPING_USAGE;
}
