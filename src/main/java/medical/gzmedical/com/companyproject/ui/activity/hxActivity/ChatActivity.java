/*
 * Hosts one chat conversation, whose id, type, display name and history message id are passed in
 * the starting Intent. onCreate reads those extras, wires the title bar's back button and calls
 * setDefaultTitle before initData. setDefaultTitle registers LiveData observers that close the
 * page when the conversation is deleted or its group or chat room is left, shows a snackbar for
 * forwarded messages and resolves the title. initData embeds a CharUserFragment that receives the
 * id and type. The observers pass ViewModel responses through parseResource, which routes each
 * status to the matching callback method.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.widget.EaseTitleBar;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ease.common.enums.Status;
import medical.gzmedical.com.companyproject.ease.common.interfaceOrImplement.OnResourceParseCallback;
import medical.gzmedical.com.companyproject.ease.common.net.Resource;
import medical.gzmedical.com.companyproject.ui.fragment.hxFragment.CharUserFragment;
import medical.gzmedical.com.companyproject.ui.fragment.hxFragment.MessageViewModel;
import medical.gzmedical.com.companyproject.ui.model.ChatViewModel;

/**
 * chat page
 *
 */
public class ChatActivity extends AppCompatActivity {
    /**
     * Reset to null when this activity is destroyed.
     */
    public static ChatActivity activityInstance;
    private CharUserFragment easeChatFragment;
    String title;
    private ChatViewModel viewModel;
    private EaseTitleBar titleBarMessage;
    private String conversationId;
    private int chatType;
    private String name;
    private String historyMsgId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Intent intent= getIntent();
        conversationId = intent.getStringExtra("conversationId");
        // Type 2 is handled as a group and 3 as a chat room in setDefaultTitle. Any other value,
        // including the default 1, falls through to the user lookup.
        chatType = intent.getIntExtra("chatType", 1);
        name = intent.getStringExtra("chatName");
        historyMsgId = intent.getStringExtra("history_msg_id");
        // The title starts as the raw conversation id, so every lookup that finds nothing leaves
        // the id as the title.
        title = conversationId;
        titleBarMessage = findViewById(R.id.title_bar_message);
        titleBarMessage.setOnBackPressListener(new EaseTitleBar.OnBackPressListener() {
            @Override
            public void onBackPress(View view) {
                finish();
            }
        });
        // Observers and the title are set up before the chat fragment is added by initData.
        setDefaultTitle();
        initData();
    }

    final void setDefaultTitle() {
        // The conversation is looked up once here and captured by the contact_change observer
        // below.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel = new ViewModelProvider(ChatActivity.this).get(ChatViewModel.class);
        // A successful delete closes the page and then posts a conversation_delete event so other
        // observers of MessageViewModel can refresh.
        viewModel.getDeleteObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    finish();
                    messageViewModel.setMessageChange(EaseEvent.create("conversation_delete", EaseEvent.TYPE.MESSAGE));
                }
            });
        });//会话删除事件的观察

        // This observer gets the chat room fetched when the local lookup below returned null. On
        // success setDefaultTitle runs again, so the title is resolved with the fetched room.
        viewModel.getChatRoomObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<EMChatRoom>() {
                @Override
                public void onSuccess(EMChatRoom data) {
                    setDefaultTitle();
                }
            });
        });//聊天室信息获取的观察

        // The event's message carries the id of the group that was left. The page closes only if
        // that id equals this conversation.
        messageViewModel.getMessageChange().with("group_change", EaseEvent.class)
                .observe(this, event -> {
                    if (event == null) {
                        return;
                    }

                    if (event.isGroupLeave()) {
                        if (TextUtils.equals(conversationId, event.message)) { // The current group has been removed
                            finish();
                        }
                    }

                });//对群组信息修改的观察

        messageViewModel.getMessageChange().with("chat_room_change", EaseEvent.class)
                .observe(this, event -> {
                    if (event == null) {
                        return;
                    }
                    if(event.isChatRoomLeave()) {
                        if(TextUtils.equals(conversationId, event.message)) { //The current chatroom has been removed
                            finish();
                        }
                    }

                });//对聊天室信息修改的观察


        // The event text of a forwarded-message change is shown as a short snackbar anchored to
        // the title bar.
        messageViewModel.getMessageChange().with("message_forward", EaseEvent.class)
                .observe(this, event -> {
                    if (event == null) {
                        return;
                    }

                    if(event.isMessageChange()) {
                        showSnackBar(event.event);
                    }
                });//对转发信息修改的观察

        // The event content is not checked. The page closes on any non-null contact change if no
        // conversation existed when the page opened.
        messageViewModel.getMessageChange().with("contact_change", EaseEvent.class)
                .observe(this, event -> {
                    if (event == null) {
                        return;
                    }
                    if(conversation == null) {
                        finish();
                    }

                });

        // Group chats get a settings icon that opens group details. group_server_id falls back to
        // the conversation id when the group is not found locally.
        if (chatType == 2) {
            EMGroup emaGroup = EMClient.getInstance().groupManager().getGroup(conversationId);
            titleBarMessage.setRightImageResource(R.drawable.setting);
            titleBarMessage.setRightLayoutClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), OtherGroupDetailActivity.class)
                            .putExtra("groupId", conversationId)
                            .putExtra("group_server_id",emaGroup != null ? emaGroup.getGroupId() : conversationId));
                }
            });
        }

        // A name from the Intent wins outright and returns early, so no group, room or user lookup
        // runs.
        if (!TextUtils.isEmpty(name)) {
            titleBarMessage.setTitle(name);
            return;
        } else if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
            if (group == null) {
                title = conversationId;
            } else {
                title = TextUtils.isEmpty(group.getGroupName())? conversationId : group.getGroupName();
            }
        } else if (chatType == 3) {
            // When the room is not known locally, a fetch is started and the method returns
            // without setting a title. The chat room observer finishes the job after the fetch.
            EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().getChatRoom(conversationId);
            if(chatRoom == null) {
                viewModel.getChatRoom(conversationId);
                return;
            }
            title = TextUtils.isEmpty(chatRoom.getName())? conversationId : chatRoom.getName();
        } else {
            // Single chats use the user provider's nickname when it is non-empty, otherwise the id
            // stays the title.
            EaseUser user = EaseIM.getInstance().getUserProvider().getUser(conversationId);
            if (user != null && !TextUtils.isEmpty(user.getNickname())) {
                title = user.getNickname();
            }
        }

        titleBarMessage.setTitle(title);
    }

    /**
     * The fragment receives only the conversation id and chat type. It is added into fl_fragment
     * on each call.
     */
    public void initData(){
        easeChatFragment = new CharUserFragment();
        Bundle args = new Bundle();
        args.putString("conversationId",conversationId);
        args.putInt("chatType",chatType);
        easeChatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment,easeChatFragment).commit();
    }

    private void showSnackBar(String event) {
        Snackbar.make(titleBarMessage, event, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Ignores a null response. SUCCESS hides loading and passes data to onSuccess. ERROR hides
     * loading, toasts the message unless hideErrorMsg is set, then calls onError with the code and
     * message. LOADING hands any partial data to onLoading, and any other status does nothing.
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        if(response == null) {
            return;
        }

        if(response.status == Status.SUCCESS) {
            callback.hideLoading();
            callback.onSuccess(response.data);
        } else if(response.status == Status.ERROR) {
            callback.hideLoading();
            if(!callback.hideErrorMsg) {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            callback.onError(response.errorCode, response.getMessage());
        } else if(response.status == Status.LOADING) {
            callback.onLoading(response.data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }
}
