package cn.velnorex.mobile.owner.model;

/**
 * A message to the user, one entry of /appMsgSend.do body.results.
 */
public class MessageVO {

	private String msgId;
	private String msgType;
	private String content;
	private String sendTime;
	private String sender;

	public String getMsgId() {
		return msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getContent() {
		return content;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getSender() {
		return sender;
	}
}
