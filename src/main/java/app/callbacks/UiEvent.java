/*
 * Three UI events: side menu opened, side menu closed and message dialog shown.
 */
package app.callbacks;

public enum UiEvent
{
    SIDE_MENU_OPEN, 
    SIDE_MENU_CLOSE, 
    MESSAGE_DIALOG_SHOW;
}
