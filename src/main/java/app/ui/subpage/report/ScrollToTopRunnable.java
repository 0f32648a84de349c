/*
 * Runnable that scrolls the fragment's scrollView to horizontal offset 0 and a vertical offset of
 * 373 dp converted to pixels, multiplied by three.
 */
package app.ui.subpage.report;

import app.util.UiHelper;

class ScrollToTopRunnable implements Runnable {
    final SubscribeDateAnalysisFragment fragment;

    ScrollToTopRunnable(SubscribeDateAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, UiHelper.dpToPx(fragment.getActivity(),373)*3);
    }
}
