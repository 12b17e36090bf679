/*
 * Callbacks that PopOptionUtil fires when one of its four popup buttons is tapped.
 */
package com.ixvivio.asiair.util;

public interface PopClickEvent {
     void onDeleteClick();
     void onRemoveClick();
     void onAddToClick();
     void onRenameClick();
}
