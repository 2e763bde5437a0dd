/*
 * Binds evaluation records to list rows. All three view types (0, 1 and 2) inflate one layout and
 * bind through data_info_2. data_info_2 fills the text fields, the current user's name and avatar,
 * up to five evaluation images, a star image taken from ev_mark and one red tag per service type.
 * It then uses ev_add_state to show either a button that opens the follow-up evaluation screen,
 * the follow-up text and images, or a finished label. Rows are reused, so the binding empties the
 * image strips and tag row and sets visibility in every branch before filling them.
 */
package com.minodex.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.PayOrderEvaluateActivity_add;
import com.minodex.activity.PreViewActivity;
import com.minodex.base.BaseMultiItemQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.bean.result.Result_order_maidanorderevastate;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.LHSScrollViewFL;

import java.util.ArrayList;
import java.util.List;

public class NewCommentAdapter extends BaseMultiItemQuickAdapter<Result_order_maidanorderevastate.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Registers the same layout under types 2, 1 and 0, so an item of any of these types gets
     * item_my_commit_newe.
     */
    public NewCommentAdapter(List<Result_order_maidanorderevastate.DataBean.ResultBean> data) {
        super(data);
        addItemType(2, R.layout.item_my_commit_newe);
        addItemType(1, R.layout.item_my_commit_newe);
        addItemType(0, R.layout.item_my_commit_newe);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Result_order_maidanorderevastate.DataBean.ResultBean item) {
        // Each of the three types binds through data_info_2, so the type alone changes nothing on
        // screen; a view type other than 0, 1 or 2 leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 0:
                data_info_2(helper, item);

                break;
            case 1:
                data_info_2(helper, item);
                break;
            case 2:
                data_info_2(helper, item);
                break;
        }

    }

    /**
     * Binds text, the current user's name and avatar, the star image and the preview tap. It shows
     * md_order_time rather than md_finnshed_time and sets no images, reply, service tags or
     * follow-up views.
     */
    private void data_info_0(BaseViewHolder helper, final Result_order_maidanorderevastate.DataBean.ResultBean item) {

        helper.setText(R.id.tv_6, item.ev_text);
        helper.setText(R.id.tv_7, item.md_order_time);
        helper.setText(R.id.tv_2, item.ev_mark);

        helper.setText(R.id.tv_co_name, item.com_name);

        final CircleImageView view = helper.getView(R.id.cir);

        // A failure reading the current user's name is swallowed, and tv_username keeps whatever
        // text it had before.
        try {
            helper.setText(R.id.tv_username, BaseApplication.currentUser.data.username);
        } catch (Exception e) {

        }
        // The avatar arrives through a callback, so view is captured final and set once the bitmap
        // is ready.
        SoleUtils.loadBitmap(BaseApplication.currentUser.data.headerimg, true, new SoleUtils.OnBitMapLodeOk() {
            @Override
            public void on_ok(Bitmap result) {
                view.setImageBitmap(result);
            }
        });
        try {
            // Only the first character of ev_mark is parsed, so "4.5" gives 4. An empty or null
            // mark, or a non-digit first character, falls through to the zero-star image.
            String str = item.ev_mark.substring(0, 1);
            int mark = Integer.parseInt(str);
            helper.getView(R.id.iv_1).setBackgroundResource(ProjectUtil.getStarImg(mark));
        } catch (Exception e) {
            helper.getView(R.id.iv_1).setBackgroundResource(ProjectUtil.getStarImg(0));
        }

        helper.getView(R.id.rl_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company id goes to the preview screen under the key goods_id, together with
                // the company name.
                Intent intent = new Intent(NewCommentAdapter.this.mContext, PreViewActivity.class);
                intent.putExtra("goods_id", item.md_company);
                intent.putExtra("co_name", item.com_name);
                NewCommentAdapter.this.mContext.startActivity(intent);
            }
        });

    }


    private void data_info_2(final BaseViewHolder helper, final Result_order_maidanorderevastate.DataBean.ResultBean item) {
        final LHSScrollViewFL mLHSScrollViewFL = helper.getView(R.id.LHSScrollViewFL);
        // Rows are reused, so the strip is emptied first; without this, images from the row's
        // earlier item would stay on screen.
        mLHSScrollViewFL.clear_images();
        helper.setText(R.id.tv_6, item.ev_text);
        helper.setText(R.id.tv_7, item.md_finnshed_time);
        helper.setText(R.id.tv_2, item.ev_mark);
        helper.setText(R.id.tv_co_name, item.com_name);
        // The reply label always gets the prefixed text but is shown only when ev_reply is
        // non-empty, so a row with no reply shows no "商家回复" line.
        helper.setText(R.id.tv_co_eva,"商家回复: "+item.ev_reply);
        helper.setVisible(R.id.tv_co_eva,!LoLUtils.isEmpty(item.ev_reply));
        final CircleImageView view = helper.getView(R.id.cir);

        try {
            helper.setText(R.id.tv_username, BaseApplication.currentUser.data.username);
        } catch (Exception e) {

        }
        SoleUtils.loadBitmap(BaseApplication.currentUser.data.headerimg, true, new SoleUtils.OnBitMapLodeOk() {
            @Override
            public void on_ok(Bitmap result) {
                view.setImageBitmap(result);
            }
        });
        // An image slot counts only if it is non-null, is not the literal text "null" and is
        // longer than 10 characters. Slots are added in order 1 to 5, so when slot 2 is skipped,
        // slot 3 becomes the second image.
        if (!(item.ev_img1 == null || item.ev_img1.equals("null") || item.ev_img1.length() <= 10)) {
            mLHSScrollViewFL.add_image(item.ev_img1);
        }
        if (!(item.ev_img2 == null || item.ev_img2.equals("null") || item.ev_img2.length() <= 10)) {
            mLHSScrollViewFL.add_image(item.ev_img2);
        }
        if (!(item.ev_img3 == null || item.ev_img3.equals("null") || item.ev_img3.length() <= 10)) {
            mLHSScrollViewFL.add_image(item.ev_img3);
        }
        if (!(item.ev_img4 == null || item.ev_img4.equals("null") || item.ev_img4.length() <= 10)) {
            mLHSScrollViewFL.add_image(item.ev_img4);
        }
        if (!(item.ev_img5 == null || item.ev_img5.equals("null") || item.ev_img5.length() <= 10)) {
            mLHSScrollViewFL.add_image(item.ev_img5);
        }

        try {
            // A mark such as "3" gives 3. If parsing fails, iv_1 shows the zero-star image.
            String str = item.ev_mark.substring(0, 1);
            int mark = Integer.parseInt(str);
            helper.getView(R.id.iv_1).setBackgroundResource(ProjectUtil.getStarImg(mark));
        } catch (Exception e) {
            e.printStackTrace();
            helper.getView(R.id.iv_1).setBackgroundResource(ProjectUtil.getStarImg(0));

        }
        helper.getView(R.id.rl_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewCommentAdapter.this.mContext, PreViewActivity.class);
                intent.putExtra("goods_id", item.md_company);
                intent.putExtra("co_name", item.com_name);
                NewCommentAdapter.this.mContext.startActivity(intent);
            }
        });
        // A null ev_servicetype leaves the service-type tags empty.
        initServiceTypeTab((LinearLayout) helper.getView(R.id.ll_service_types), item.ev_servicetype);
        // With no ev_add_state, the follow-up views are hidden and finished is shown.
        if (item.ev_add_state != null) {


            // The follow-up date is written before the state is checked; for states other than "1"
            // the label is hidden, so the text does not show.
            final TextView tv_add_view = (TextView) helper.getView(R.id.tv_add_view);
            tv_add_view.setText("我的追评： " + item.ev_add_date);
            final TextView tv_content_add = (TextView) helper.getView(R.id.tv_content_add);
            final LinearLayout ll_content_2 = (LinearLayout) helper.getView(R.id.ll_content_2);
            final LHSScrollViewFL LHSScrollViewFL_add = (LHSScrollViewFL) helper.getView(R.id.LHSScrollViewFL_add);
            // The follow-up strip is cleared for every state, so a reused row keeps no earlier
            // follow-up images.
            LHSScrollViewFL_add.clear_images();

            // Switching on a String throws for null, which the null check above rules out.
            switch (item.ev_add_state) {
                case "0":

                    tv_add_view.setVisibility(View.GONE);
                    tv_content_add.setVisibility(View.GONE);
                    ll_content_2.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_confirm, true);
                    helper.setVisible(R.id.tv_finish, false);

                    // A new listener replaces the previous item's one on every bind, so the tap
                    // always acts on this row's item.
                    helper.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies each service type of the evaluation into a
                            // Result_order_getTwoclass entry with is_selectd set to true; a null
                            // list gives an empty data list.
                            Result_order_getTwoclass mServiceType = new Result_order_getTwoclass();
                            mServiceType.data = new ArrayList<>();
                            if (item.ev_servicetype != null) {
                                for (int i = 0; i < item.ev_servicetype.size(); i++) {
                                    Result_order_getTwoclass.DataBean item_bean = new Result_order_getTwoclass.DataBean();
                                    item_bean.ct_id = item.ev_servicetype.get(i).ct_id;
                                    item_bean.ct_name = item.ev_servicetype.get(i).ct_name;
                                    item_bean.is_selectd = true;
                                    mServiceType.data.add(item_bean);
                                }
                            }
                            // The follow-up screen receives item.type, the converted service types
                            // and the whole evaluation item.
                            Intent intent = new Intent(NewCommentAdapter.this.mContext, PayOrderEvaluateActivity_add.class);
                            intent.putExtra("current_type", item.type);
                            intent.putExtra("Result_order_getTwoclass.DataBean", mServiceType);
                            intent.putExtra("Result_order_maidanorderevastate.DataBean.ReturnBean", item);
                            NewCommentAdapter.this.mContext.startActivity(intent);
                        }
                    });
                    break;
                // State "1" means a follow-up exists. Its text and images are shown, using the
                // same slot rules as the main strip, and the finished label replaces the button.
                case "1":
                    tv_add_view.setVisibility(View.VISIBLE);
                    tv_content_add.setVisibility(View.VISIBLE);
                    ll_content_2.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.tv_confirm, false);
                    helper.setVisible(R.id.tv_finish, true);
                    tv_content_add.setText(item.ev_add_text);
                    if (!(item.ev_add_img1 == null || item.ev_add_img1.equals("null") || item.ev_add_img1.length() <= 10)) {
                        LHSScrollViewFL_add.add_image(item.ev_add_img1);
                    }
                    if (!(item.ev_add_img2 == null || item.ev_add_img2.equals("null") || item.ev_add_img2.length() <= 10)) {
                        LHSScrollViewFL_add.add_image(item.ev_add_img2);
                    }
                    if (!(item.ev_add_img3 == null || item.ev_add_img3.equals("null") || item.ev_add_img3.length() <= 10)) {
                        LHSScrollViewFL_add.add_image(item.ev_add_img3);
                    }
                    if (!(item.ev_add_img4 == null || item.ev_add_img4.equals("null") || item.ev_add_img4.length() <= 10)) {
                        LHSScrollViewFL_add.add_image(item.ev_add_img4);
                    }
                    if (!(item.ev_add_img5 == null || item.ev_add_img5.equals("null") || item.ev_add_img5.length() <= 10)) {
                        LHSScrollViewFL_add.add_image(item.ev_add_img5);
                    }

                    break;
                // Any other state hides the follow-up views and shows finished, as a null state
                // does.
                default:
                    tv_add_view.setVisibility(View.GONE);
                    tv_content_add.setVisibility(View.GONE);
                    ll_content_2.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_confirm, false);
                    helper.setVisible(R.id.tv_finish, true);
                    break;

            }
        } else {
            helper.getView(R.id.tv_add_view).setVisibility(View.GONE);
            helper.getView(R.id.tv_content_add).setVisibility(View.GONE);
            helper.getView(R.id.ll_content_2).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_confirm, false);
            helper.setVisible(R.id.tv_finish, true);
        }

    }

    /**
     * Rebuilds the tag row each time: old tags are removed, then one centred, white-on-red
     * TextView per entry is inserted at index i. Margins and padding are raw pixels, while
     * setTextSize(12) is in sp.
     */
    private void initServiceTypeTab(LinearLayout ll_service_types, List<Result_order_maidanorderevastate.DataBean.ResultBean.EvServicetypeBean> list) {
        ll_service_types.removeAllViews();
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            // A failure while building one tag is swallowed, and the loop goes on to the next
            // entry.
            try {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 5;
                params.rightMargin = 5;
                TextView columnTextView = new TextView(mContext);
                columnTextView.setBackgroundResource(R.color.red);
                columnTextView.setGravity(Gravity.CENTER);
                columnTextView.setPadding(10, 5, 10, 5);
                columnTextView.setText(list.get(i).ct_name);
                columnTextView.setTextColor(Color.WHITE);
                columnTextView.setTextSize(12);
                ll_service_types.addView(columnTextView, i, params);
            } catch (Exception e) {

            }
        }
    }

}
