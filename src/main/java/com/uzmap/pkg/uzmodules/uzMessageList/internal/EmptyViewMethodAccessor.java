/*
 * Declares two setters, setEmptyView and setEmptyViewInternal, each taking one View.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);
}
