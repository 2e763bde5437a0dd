/*
 * Shows MessageVO messages in item_message_notice rows: the id, the type and content with Chinese
 * labels, and a line combining send time and sender. That last line is shown only when the send
 * time is not blank and is set to GONE otherwise. A null list gives zero rows, and a null entry
 * leaves a recycled row untouched.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velnorex.mobile.owner.model.MessageVO;
import cn.velnorex.mobile.owner.util.StringUtil;

import com.minodex.R;

import java.util.List;

public class AdapterMessageNotice extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * The caller's list is held directly; entries are read by index on every bind.
	 */
	List<MessageVO> messageVOs;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param messageVOs
	 */
	public AdapterMessageNotice(Context context, List<MessageVO> messageVOs) {
		this.mContext = context;
		this.messageVOs = messageVOs;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messageVOs == null ? 0 : messageVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return messageVOs == null ? null : messageVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return messageVOs == null ? 0 : position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_message_notice, null);

			holder.id = (TextView) convertView.findViewById(R.id.tv_id);
			holder.type = (TextView) convertView.findViewById(R.id.notice_type);
			holder.content = (TextView) convertView.findViewById(R.id.notice_content);
			holder.reamrk = (TextView) convertView.findViewById(R.id.notice_info);

			convertView.setTag(holder);

		} else {
			// Reusing the tagged holder avoids repeated findViewById lookups when rows scroll back
			// into view.
			holder = (ViewHolder) convertView.getTag();
		}

		if (messageVOs != null) {
			// When the entry is null, no field is rewritten, so a recycled row keeps its previous
			// message.
			if (messageVOs.get(position) != null) {
				MessageVO vo = messageVOs.get(position);
				// 设置消息id
				holder.id.setText(vo.getMsgId());
				// 设置消息类型
				holder.type.setText("类型:" + vo.getMsgType());
				// 设置消息内容
				holder.content.setText("内容:" + vo.getContent());
				// 设置消息时间和发送者
				String time = vo.getSendTime();
				// StringUtil.isBlank decides the case. With time "10:30" and sender "admin" the
				// line reads "10:30  admin", joined by two spaces.
				if (!StringUtil.isBlank(time)) {
					holder.reamrk.setText(time + "  " + vo.getSender());
					// Both branches set visibility because rows are recycled: a row hidden for one
					// message must be shown again for the next.
					holder.reamrk.setVisibility(View.VISIBLE);
				} else {
					holder.reamrk.setVisibility(View.GONE);
				}

			}

		}

		return convertView;
	}

	private static final class ViewHolder {
		TextView id;
		TextView type;
		TextView content;
		TextView reamrk;

	}

}
