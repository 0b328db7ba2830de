// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMMessageBody):
// what a message carries.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
