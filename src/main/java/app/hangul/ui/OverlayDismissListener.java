/*
 * Removes the fragment's overlay view from its content layout on click, unless there is no overlay
 * or the fragment reports it as locked.
 */
package app.hangul.ui;

import android.view.View;

public class OverlayDismissListener implements View.OnClickListener {


    public final ContentFragment fragment;

    public OverlayDismissListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 检查遮罩层是否存在
        if(fragment.overlayView != null){
            if(!ContentFragment.isOverlayLocked(fragment)) {
                // 移除遮罩层
                fragment.contentLayout.removeView(fragment.overlayView);
            }
        }
    }
}
