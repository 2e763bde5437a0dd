/*
 * Draws a round battery-voltage gauge with the voltage text in the centre. It paints a filled
 * outer disc, then a wedge swept clockwise from the top by progress degrees with round caps at
 * both ends, then an inner disc that hides the middle of the wedge so it reads as a ring. progress
 * runs from 0 to max (360), and the text maps that range linearly onto 0 to 15 volts. setProgress
 * clamps the value and redraws at once, while setProgressWithAnimate posts a ProgressThread to the
 * handler that steps toward the target by 3 per run. Every drawing step reuses the one mPaint, so
 * each *_Paint method must be called right before the draw it configures.
 */
package cn.velnorex.mobile.owner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.velnorex.mobile.owner.util.CommonUtil;
import cn.velnorex.mobile.owner.util.ScreenUtils;

import com.minodex.R;

import java.text.DecimalFormat;

/*
 *电压表
 *
 * */
public class VoltmeterView extends View {
	
	private final String TAG="VoltmeterView";
	private final Handler handler=new Handler();
	private Paint mPaint;
	/**
	 * Ring thickness in pixels, and also the diameter of the two end caps.
	 */
	private int arcSize=30;//圆弧大小
	private int outCircleColor=0xFFFFFFFF;//外圈颜色
	private int arcColor=0xFF000000;//圆弧
	private int innerCircleColor=0xFF888888;//内圈
	/**
	 * One dp in pixels; onDraw only uses half of it, to pull the outer radius inward.
	 */
	private float outCircle_StrokeWidth=CommonUtil.dip2px(getContext(), 1.0F) ;//设置外环大小
	private int bigFontSize=30;
	private int bigFontColor=0xFFFFFFFF;
	private int smallFontSize=16;
	private int smallFontColor=0xFFFFFFFF;
	/**
	 * Sweep angle in degrees, kept within 0..max.
	 */
	private int progress=0;
	private int max=360;
	private ProgressListener progressListener;
	
	public VoltmeterView(Context context) {
		this(context,null);
	}
	
	public VoltmeterView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	public VoltmeterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The paint is created first; the attributes then override the field defaults.
		init();
		setCustomAttributes(attrs);
	}
	
	// 按 R.styleable.VoltmeterView 中的属性下标读取
	private void setCustomAttributes(AttributeSet attrs){
		// Indexes 0 to 8 are read by position, so they must match the order of attributes in the
		// VoltmeterView styleable; an attribute that is not set keeps the field's current value.
		TypedArray ta=getContext().obtainStyledAttributes(attrs, R.styleable.VoltmeterView);
		outCircleColor=ta.getColor(0, outCircleColor);
		arcColor=ta.getColor(1, arcColor);
		innerCircleColor=ta.getColor(2, innerCircleColor);
		bigFontColor=ta.getColor(3, bigFontColor);
		smallFontColor=ta.getColor(4, smallFontColor);
		arcSize=ta.getDimensionPixelSize(5, arcSize);
		bigFontSize=ta.getDimensionPixelSize(6, bigFontSize);
		smallFontSize=ta.getDimensionPixelSize(7, smallFontSize);
		progress=ta.getInt(8, progress);
		ta.recycle();
	}
	
	public ProgressListener getProgressListener() {
		return progressListener;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}
	
	public synchronized int getProgress() {
		return progress;
	}
	

	/**
	 * Clamps to 0..max, so -5 becomes 0 and 400 becomes 360. It then notifies the listener with
	 * the clamped value and uses postInvalidate, so it can be called off the UI thread.
	 */
	public synchronized void setProgress(int progress) {
		Log.d(TAG, "总进度："+max+"，当前进度："+progress);
		if (progress < 0) {
			progress = 0;
		}
		this.progress = progress > max ? max : progress;
		if (null != progressListener) {
			progressListener.onProgress(this.progress);
		}
		postInvalidate();
	}
	
	
	public synchronized void setProgressWithAnimate(int progress){
		if (progress < 0) {
			progress = 0;
		}
		progress = progress > max ? max : progress;
		// Cancels any running animation, so only one ProgressThread steps the value at a time.
		handler.removeCallbacksAndMessages(null);
		// Starts from the value currently stored, so a new animation continues from where an
		// interrupted one stopped.
		handler.post(new ProgressThread(this.progress, progress));
	}
	

	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);          
	}
	

	private Paint outCircle_Paint(){
		mPaint.setStrokeWidth(outCircle_StrokeWidth);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(outCircleColor);
		return mPaint;
		
	}
	

	private Paint arc_Paint(){
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(arcColor);
		return mPaint;
	}
	

	private Paint innerCircle_Paint(){
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(innerCircleColor);
		return mPaint;
	}
	
	private Paint text_Paint(){
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(bigFontColor);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(bigFontSize);
		mPaint.setStrokeWidth(8);
		return mPaint;
	}
	
	private Paint textSmall_Paint(){
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(smallFontColor);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(smallFontSize);
		return mPaint;
	}
	
	 @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0;
		int height = 0;
		
		// The desired content size is the smaller screen dimension, a square that fits either
		// orientation, plus padding.
		int whMin = Math.min(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
		int contentWidth = whMin;
		int desiredWidth = contentWidth + getPaddingLeft() + getPaddingRight();
		switch (widthMode) {
		case MeasureSpec.AT_MOST:
		    // AT_MOST caps the desired size at the parent's limit, while EXACTLY takes the given
		    // size.
		    width = Math.min(widthSize, desiredWidth);
		    break;
		case MeasureSpec.EXACTLY:
		    width = widthSize;
		    break;
		case MeasureSpec.UNSPECIFIED:
		    width = desiredWidth;
		    break;
		default:
		    break;
		}
		
		int contentHeight = whMin;
		int desiredHeight = contentHeight + getPaddingTop() + getPaddingBottom();
		switch (heightMode) {
		case MeasureSpec.AT_MOST:
		    height = Math.min(heightSize, desiredHeight);
		    break;
		case MeasureSpec.EXACTLY:
		    height = heightSize;
		    break;
		case MeasureSpec.UNSPECIFIED:
		    height = desiredHeight;
		    break;
		default:
		    break;
		}
		setMeasuredDimension(width, height);
	    }

	    @SuppressLint("DrawAllocation")
		@Override
	    protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
	    int height = getHeight();
	    int whMin = Math.min(width, height);
	    
	    // Nothing is drawn until the view has a non-zero size.
	    if(whMin == 0){
	    	return;
	    }
	
		// whMin / 2 is integer division, done before the half stroke width is subtracted.
		float mBigCircleRadius = whMin / 2 -  outCircle_StrokeWidth  / 2;
        float circleX = width / 2;
        float circleY = height / 2;
        
        
        outCircle_Paint();
        canvas.drawCircle(circleX, circleY, mBigCircleRadius, mPaint);
        
		arc_Paint();
		float left=circleX - mBigCircleRadius;
		float top= circleY - mBigCircleRadius;
		float right=circleX + mBigCircleRadius;
		float bottom=circleY + mBigCircleRadius;
		RectF oval = new RectF(left, top, right, bottom);
		// Start angle 270 is twelve o'clock, and the sweep runs clockwise by progress degrees;
		// useCenter true fills a wedge rather than a bare arc.
		canvas.drawArc(oval, 270, progress, true, mPaint);
		// Radius of the ring's centre line, where the round caps sit.
		float arccircle=mBigCircleRadius - arcSize / 2;
		// Cap at the fixed start point, straight above the centre.
		canvas.drawCircle(circleX, ((circleY - arccircle)), arcSize / 2, mPaint);
		// Cap at the moving end, measured clockwise from the top: at progress 90, sin is 1 and cos
		// is 0, so the cap sits level with the centre, to its right.
		float arcX=(circleX + (float) (arccircle * Math.sin(Math.PI * progress / 180))); 
		float arcY=(circleY - (float) (arccircle * Math.cos(Math.PI * progress / 180)));
		canvas.drawCircle(arcX, arcY, arcSize / 2, mPaint);
		
		innerCircle_Paint();
		// Covers the inside of the wedge, leaving a band arcSize wide around the edge.
		canvas.drawCircle(circleX, circleY, mBigCircleRadius - arcSize, mPaint);

		text_Paint();
		//15=360
		double b=((double)progress)/360*15;
		DecimalFormat df=new DecimalFormat("#0.0");
		canvas.drawText(df.format(b)+"V", circleX, circleY, mPaint);
		
		int marginTop=20;
		textSmall_Paint();
		// The label's baseline sits half the big font size plus marginTop below the centre.
		canvas.drawText("电瓶电压", circleX, (circleY + bigFontSize / 2) + marginTop, mPaint);
		
	    }
	
	
	public interface ProgressListener {
		void onProgress(int progress);
	}
	
	
	/**
	 * Runs on the handler's thread, not on a thread of its own. Each run applies currProgress,
	 * then moves it 3 toward the target and reposts itself until they match, so going from 0 to 10
	 * applies 0, 3, 6, 9, 10.
	 */
	private class ProgressThread implements Runnable {
		private int currProgress;
		private int targetProgress;
		
		public ProgressThread(int currProgress, int targetProgress) {
			this.currProgress = currProgress;
			this.targetProgress = targetProgress;
		}
		
		@Override
		public void run() {
			setProgress(currProgress);
			
			if (currProgress < targetProgress) {
				currProgress += 3;
				if (currProgress > targetProgress) {
					currProgress = targetProgress;
				}
				// A zero delay queues the next step behind pending messages instead of looping in
				// place, so each step returns to the message loop between values.
				handler.postDelayed(this, 0);
			} else if (currProgress > targetProgress) {
				currProgress -= 3;
				if (currProgress < targetProgress) {
					currProgress = targetProgress;
				}
				handler.postDelayed(this, 0);
			}
		}
	}


	
}
