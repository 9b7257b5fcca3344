package crystal.photo.frame.redrose.activity;

/**
 * Only stores the reported value in selectionCount, and nothing else reacts here.
 */
class EffectResultListener implements com.lyrebirdstudio.lyrebirdlibrary.ad {
    final EditActivity activity;

    EffectResultListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void a(int i) {
        this.activity.selectionCount = i;
    }
}
