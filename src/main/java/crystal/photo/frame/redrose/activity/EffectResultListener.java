package crystal.photo.frame.redrose.activity;

/**
 * Only stores the reported value in position, and nothing else reacts here.
 */
class EffectResultListener implements com.lyrebirdstudio.lyrebirdlibrary.ad {
    final EditActivity activity;

    EffectResultListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void a(int position) {
        this.activity.position = position;
    }
}
