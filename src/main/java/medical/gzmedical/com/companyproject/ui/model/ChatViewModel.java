package medical.gzmedical.com.companyproject.ui.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;

import medical.gzmedical.com.companyproject.ease.common.net.Resource;

/**
 * The chat page's requests to the chat SDK and their results.
 */
public class ChatViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<EMChatRoom>> chatRoomObservable = new MutableLiveData<>();

    /**
     * The result of deleting the page's conversation.
     */
    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    /**
     * The result of getChatRoom.
     */
    public LiveData<Resource<EMChatRoom>> getChatRoomObservable() {
        return chatRoomObservable;
    }

    /**
     * Fetches the chat room from the server; the result arrives through getChatRoomObservable().
     */
    public void getChatRoom(String roomId) {
        chatRoomObservable.postValue(Resource.loading(null));
        EMClient.getInstance().chatroomManager().asyncFetchChatRoomFromServer(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                chatRoomObservable.postValue(Resource.success(value));
            }

            @Override
            public void onError(int error, String errorMsg) {
                chatRoomObservable.postValue(Resource.error(error, errorMsg));
            }
        });
    }
}
