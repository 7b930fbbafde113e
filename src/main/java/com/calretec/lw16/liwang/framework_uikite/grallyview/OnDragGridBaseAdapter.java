/*
 * Contract for an adapter to move an item between positions and mark one position hidden.
 */
package com.calretec.lw16.liwang.framework_uikite.grallyview;

public interface OnDragGridBaseAdapter {

    public void reorderItems(int oldPosition, int newPosition);

    public void setHideItem(int hidePosition);

}
