/*
 * A holder for one PopupView, the target that ScreenTasksTest hands to task kind 29.
 */
package control;

public class PopupOwner {

    public PopupView view;
}
