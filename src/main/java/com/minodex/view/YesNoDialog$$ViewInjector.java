/*
 * Binds a YesNoDialog's yes, no and title views by id and sends clicks on the yes and no buttons
 * to the dialog's own onClick. inject must run after the dialog's content view is set, and reset
 * drops the references again.
 */
package com.minodex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;

public class YesNoDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YesNoDialog target, Object source) {
    View view;
    // The description string names the field and method in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.yes, "field 'tv_yes' and method 'onClick'");
    target.tv_yes = (TextView) view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.no, "field 'tv_no' and method 'onClick'");
    target.tv_no = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = (TextView) view;
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public static void reset(YesNoDialog target) {
    target.tv_yes = null;
    target.tv_no = null;
    target.tv_title = null;
  }
}
