package app.conversation;

public class VoiceAdDelayRunnable implements Runnable {
    public final VoiceFragment fragment;

    public VoiceAdDelayRunnable(VoiceFragment voiceFragment) {
        this.fragment = voiceFragment;
    }

    @Override
    public void run() {
        // Nothing is shown once the fragment has left its activity.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new VoiceAdShower(this));
        }
    }
}
