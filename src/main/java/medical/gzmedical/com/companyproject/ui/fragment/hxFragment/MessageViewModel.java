package medical.gzmedical.com.companyproject.ui.fragment.hxFragment;

import androidx.lifecycle.ViewModel;

import com.hyphenate.easeui.model.EaseEvent;

import medical.gzmedical.com.companyproject.ease.common.livedatas.LiveDataBus;

/**
 * The chat pages' view of the app-wide chat events: observe them by name through
 * getMessageChange(), post one with setMessageChange().
 */
public class MessageViewModel extends ViewModel {
    private final LiveDataBus messageChangeObservable = LiveDataBus.get();

    public LiveDataBus getMessageChange() {
        return messageChangeObservable;
    }

    /**
     * Posts the event under its own name (event.event), e.g. "conversation_delete".
     */
    public void setMessageChange(EaseEvent change) {
        messageChangeObservable.with(change.event).postValue(change);
    }
}
