package app.conversation;

public class VoiceAdDelayRunnable implements Runnable {
    public final VoiceFragment fragment;

    public VoiceAdDelayRunnable(VoiceFragment voiceFragment) {
        this.fragment = voiceFragment;
    }

    @Override
    public void run() {
        this.fragment.e().runOnUiThread(new VoiceAdShower(this));
    }
}
