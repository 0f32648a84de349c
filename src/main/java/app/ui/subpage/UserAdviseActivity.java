/*
 * Feedback chat screen. On start it builds the list, adds one random welcome bubble and requests
 * the stored conversation, and it can prefill the input from the "value" intent extra. Loaded
 * replies flow through AdviseLoadResponseListener into loadReplies. Sending goes from
 * AdviseSendClickListener to sendReply, and once the server accepts the message
 * AdviseReplyResponseListener calls commitReply to add the user's bubble. All bubbles live in
 * chatReplies, which ChatAdapter reads directly, so each change is followed by
 * notifyDataSetChanged.
 */
package app.ui.subpage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.AdvicesMessageBean;
import app.bean.FromUser;
import app.bean.Replys;
import app.bean.User;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAdviseActivity extends BaseActivity implements XListView.IXListViewListener {
	private Button sendButton;
	private ChatAdapter adapter;
	private User user;
	private FromUser fromUser;
	private AdvicesMessageBean advice;
	/**
	 * Loaded from the welcome string array; pickWelcome draws one entry at random.
	 */
	private String[] welcomeTexts;
	private String text;
	/**
	 * Package-visible so the send and reply listeners can read its text.
	 */
	EditText inputText;
	/**
	 * Shared with ChatAdapter by reference. A Replys with comeMsg true is drawn as an incoming
	 * bubble, and one with comeMsg false as the user's own.
	 */
	List<Replys> chatReplies;
	private XListView listView;
	private String currentUserId;
	private String replyUserId;

	@Override
	protected void init() {
		setContentView(R.layout.work_comment);
		initTitleBar("建议与反馈");
		advice = new AdvicesMessageBean();
		user = new User();
		// chatReplies must exist before initViews hands it to ChatAdapter, and initViews must run
		// before pickWelcome, which notifies that adapter.
		chatReplies = new ArrayList<Replys>();
		initViews();
		welcomeTexts = getResources().getStringArray(R.array.welcome);
		pickWelcome();

		// The history request is posted after the welcome bubble is added, so loaded replies are
		// appended below it.
		logoutToLogin();

		// A non-empty "value" extra prefills the input and opens the keyboard; nothing is sent
		// automatically.
		if (!DataUtils.isEmpty(getIntent().getStringExtra("value"))) {
			inputText.setText(getIntent().getStringExtra("value"));
			UiHelper.focusAndShowKeyboard(this, inputText);
		}
	}

	/**
	 * Posts device_id, taken from the stored userId or an empty string if none is stored, to fetch
	 * the conversation; results go to AdviseLoadResponseListener and failures to
	 * AdviseErrorListener.
	 */
	private void logoutToLogin() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("device_id", prefs.getString("userId", ""));

		Log.i("get_mg", params + "");
		RequestHelper.addPostRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://api.service.example/message/feedback/get?",
				new AdviseLoadResponseListener(this),
				new AdviseErrorListener(this), params);

	}

	/**
	 * The result object's "user".userId identifies the local user, and each entry in "replys"
	 * becomes a bubble: outgoing if its fromUser.userId matches, incoming otherwise. For example,
	 * user "5" with replies from "5" then "9" gives one timed outgoing bubble and one untimed
	 * incoming one. A missing key stops the loop but keeps the bubbles already added.
	 */
	protected void loadReplies(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			JSONArray jsonArray = jsonObject.getJSONArray("replys");
			JSONObject jsonDetail = jsonObject.getJSONObject("user");
			String id = jsonDetail.getString("userId");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				String content = json.getString("content");
				String name = json.getString("fromUser");
				String createDate = json.getString("createDate");
				// fromUser is read with getString and parsed again, which accepts both a nested
				// object and a JSON string holding one.
				JSONObject jsonF=new JSONObject(name);
				String userId = jsonF.getString("userId");
				// After the loop, replyUserId holds the sender id of the last reply.
				replyUserId = userId;
				if (id.equals(replyUserId)) {
					Replys replyOnce = new Replys();
					replyOnce.setContent(content);
					replyOnce.setComeMsg(false);
					// Only the user's own replies keep createDate; incoming ones carry no time.
					replyOnce.setCreateDate(createDate);
					chatReplies.add(replyOnce);
					adapter.notifyDataSetChanged();
				} else {
					Replys replyOnce = new Replys();
					replyOnce.setContent(content);
					replyOnce.setComeMsg(true);
					chatReplies.add(replyOnce);
					adapter.notifyDataSetChanged();
				}
			}

			// Jumps to the last row of the list's adapter once all bubbles are added.
			listView.setSelection(listView.getAdapter().getCount() - 1);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one bubble: outgoing when id equals the userId of advice's user, incoming otherwise; it
	 * also replaces the user field with advice's user.
	 */
	protected void addMessage(String id, String content) {
		user = advice.getUser();
		currentUserId = user.getUserId();
		if (currentUserId.equals(id)) {
			Replys replyOnce = new Replys();
			replyOnce.setContent(content);
			replyOnce.setComeMsg(false);
			chatReplies.add(replyOnce);
			adapter.notifyDataSetChanged();
		} else {
			Replys replyOnce = new Replys();
			replyOnce.setContent(content);
			replyOnce.setComeMsg(true);
			chatReplies.add(replyOnce);
			adapter.notifyDataSetChanged();
		}

	}

	private void pickWelcome() {
		// Math.random() is in [0,1), so the index stays in range, e.g. 0.99 with four texts gives
		// index 3; an empty array would throw here.
		int position = (int) (Math.random() * welcomeTexts.length);
		addWelcomeMessage(welcomeTexts[position]);
	}

	private void addWelcomeMessage(String welcome) {
		// Welcome bubbles are incoming and have no date, so no time is drawn for them.
		Replys chatHistories = new Replys();
		chatHistories.setContent(welcome);
		chatHistories.setComeMsg(true);
		chatReplies.add(chatHistories);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.commtList);
		listView.setXListViewListener(this);
		// Load-more is off and pull-to-refresh is on; both callbacks only run refreshList.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		adapter = new ChatAdapter(this, chatReplies);
		listView.setAdapter(adapter);
		inputText = (EditText) findViewById(R.id.commentDetail);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(new AdviseSendClickListener(this));
	}

	protected void sendReply(String string) {
		// 进行留言
		Map<String, String> params = new HashMap<String, String>();
		// content and device_id are sent as a JSON body, and the same map is also passed to
		// addJsonRequest; the chat is untouched until AdviseReplyResponseListener sees success.
		params.put("content", string);
		params.put("device_id", prefs.getString("userId", ""));
		Log.i("reply", params + "");
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://api.service.example/message/feedback/reply?",
				new AdviseReplyResponseListener(this),
				new UserAdviseErrorListener(this), gson.toJson(params),
				params, "application/json");
	}

	/**
	 * Adds the user's bubble only while the input still holds text, then clears the input. The
	 * timestamp is the current minute, formatted and run through parseDateMinute, and stored as
	 * text that ChatAdapter later passes to Long.parseLong.
	 */
	protected void commitReply(String string) {
		// If the input is empty when the success arrives, no bubble is added and the enter-content
		// toast is shown instead.
		if (!inputText.getText().toString().equals("")) {
			inputText.setText("");
			Replys chatHistories = new Replys();
			chatHistories.setContent(string);
			chatHistories.setComeMsg(false);
			chatHistories.setCreateDate(""
					+ DataUtils.parseDateMinute(DateUtil.currentTime("yyyy-MM-dd HH:mm")));
			chatReplies.add(chatHistories);
			adapter.notifyDataSetChanged();
			listView.setSelection(listView.getAdapter().getCount() - 1);
		} else {
			DialogHelper.showToast(UserAdviseActivity.this, "请输入内容！");
		}
	}

	/**
	 * Adapter over the shared reply list. For each non-null item, getView inflates a fresh row,
	 * choosing the incoming or outgoing layout by isComeMsg, so a recycled row of the other layout
	 * is never reused.
	 */
	class ChatAdapter extends BaseAdapter {

		private List<Replys> items = null;
		private int viewTypeTo = 0;
		private int viewTypeFrom = 1;
		private Context context;
		private LayoutInflater inflater;

		public ChatAdapter(Context context, List<Replys> items) {
			this.context = context;
			this.items = items;
			this.inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			// A null list counts as empty.
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Replys item = (Replys) getItem(position);

			if (item != null) {
				ViewHolder holder = new ViewHolder();
				if (item.isComeMsg()) {
					convertView = inflater.inflate(R.layout.chat_from_item,
							null);
				} else {
					convertView = inflater.inflate(R.layout.chat_to_item, null);
				}
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.content = (TextView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.iv_user_image);
				convertView.setTag(holder);
				holder = (ViewHolder) convertView.getTag();

				holder.content.setText(item.getContent());

				// createDate must hold a decimal long; any other text makes Long.parseLong throw
				// NumberFormatException.
				if (!DataUtils.isEmpty(item.getCreateDate())) {
					holder.time.setText(DateUtil.formatPattern(
							Long.parseLong(item.getCreateDate()), "yyyy-MM-dd HH:mm"));
				}
				// Incoming rows get the fixed portrait drawable; outgoing rows load the stored
				// portrait through the application's image loader.
				if (item.isComeMsg()) {
					holder.avatar.setImageResource(R.drawable.portrait);
				} else {
					BeautyApplication.getInstance().displayDefaultImage(prefs.getString("portrait", ""),
							holder.avatar, 1);
					if (item.getFromUsers() != null) {
					}
				}

				convertView.setTag(holder);
			}
			return convertView;
		}

		private void setItems(List<Replys> items) {
			this.items = items;
		}

		/**
		 * Row view references, attached to each inflated row as its tag.
		 */
		class ViewHolder {

			private TextView time;
			private TextView content;
			private ImageView unusedImage;
			private ImageView avatar;

		}

	}

	@Override
	public void onClick(View v) {
		// Only the title bar's back area is handled: the activity finishes and the keyboard is
		// hidden from inputText.
		switch (v.getId()) {

		case R.id.ll_return:
			finish();
			UiHelper.hideKeyboard(inputText, this);
			break;
		}

	}

	@Override
	protected void initView() {

	}

	private void initTitleBar(String backTitle) {
		// Routes back clicks to this activity's onClick, sets the title and blanks the save label.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(backTitle + "");
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	private void refreshList() {
		listView.a();
		listView.b();
		// Besides the two XListView calls, stamps the refresh time with 刚刚; no replies are
		// requested again.
		listView.setRefreshTime("刚刚");
	}

	// XListView 的刷新回调
	@Override
	public void e() {
		refreshList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BeautyApplication.getInstance().trackEnteringApp();
	}

	// XListView 的加载回调
	@Override
	public void f() {
		refreshList();
	}

}
