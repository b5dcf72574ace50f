/*
 * Helpers for a date picker dialog with a start/end toggle, for checking decimal strings and
 * counting their decimal places, and for drawing a QR code into an ImageView. showTimerPicker
 * builds the picker view through getDateWheelView, wraps it in a DialogPlus and shows it. Date
 * changes reach the caller's DatePickerView listener, and toggling start or end reaches the
 * OnStartEndChoiceListener with START or END. The QR path encodes the text with ZXing into a bit
 * matrix and copies it pixel by pixel into a bitmap.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvora.small.android.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.zyyoona7.picker.DatePickerView;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class GUtils {


    /**
     * Returns the dialog after it is shown, so the caller keeps a handle to dismiss it.
     */
    public static DialogPlus showTimerPicker(Context context, DatePickerView.OnDateSelectedListener dateSelectedListener, OnClickListener clickListener, OnStartEndChoiceListener startEndChoiceListener, int selectType) {
        //自定义显示
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(getDateWheelView(context, dateSelectedListener, startEndChoiceListener, selectType)))
                .setOnClickListener(clickListener)
                .create();
        dialog.show();

        return dialog;
    }

    private static View getDateWheelView(Context context, DatePickerView.OnDateSelectedListener mOnDateSelectedListener, final OnStartEndChoiceListener onStartEndChoiceListener, int checkedType) {
        //默认显示时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0, so one is added to get the 1-based month given to the
        // picker, which opens on today's date.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View view = LayoutInflater.from(context).inflate(R.layout.view_time_picker_date, null);
        RadioButton startRb = (RadioButton) view.findViewById(R.id.view_time_picker_radio_start);
        RadioButton endRb = (RadioButton) view.findViewById(R.id.view_time_picker_radio_end);
        // Only START checks the start button; any other selectType, not just END, checks the end
        // button.
        if (checkedType == OnStartEndChoiceListener.START) {
            startRb.setChecked(true);
        } else {
            endRb.setChecked(true);
        }

        // The initial check is set before these listeners are attached, so it fires no callback.
        // Each listener acts only on becoming checked, so a switch reports only the newly chosen
        // side.
        startRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    onStartEndChoiceListener.onStartEndChoiceSelect(OnStartEndChoiceListener.START);
                }
            }
        });
        endRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    onStartEndChoiceListener.onStartEndChoiceSelect(OnStartEndChoiceListener.END);
                }
            }
        });


        DatePickerView dpvDefault = (DatePickerView) view.findViewById(R.id.dpv_default);
        dpvDefault.setVisibleItems(6);
        dpvDefault.setLineSpacing(18, true);
        dpvDefault.setShowLabel(false);
        dpvDefault.setTextSize(16, true);
        dpvDefault.setSelectedYear(year);
        dpvDefault.setSelectedDay(day);
        dpvDefault.setSelectedMonth(month);
        dpvDefault.setOnDateSelectedListener(mOnDateSelectedListener);
        return view;
    }

    public static boolean isDouble(String str) {
        if (str == null || "".equals(str))
            return false;

        // Matches an optional sign followed by digits with at most one dot, so "-1.5", "1." and
        // ".5" match, while "1.2.3", "+" and "." do not.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    /**
     * 得到小数点的精度
     */
    public static int getDoublePoint(String str) {
        // The dot is escaped because split takes a regex. "1.25" gives 2 and "3" gives 0. "1."
        // also gives 0 because split drops trailing empty strings, and "1.2.3" gives 1 because
        // only the second piece is counted. A null str throws.
        String[] splits = str.split("\\.");
        if (splits.length <= 1) {
            return 0;
        } else {
            return splits[1].length();
        }

    }

    public static void getQCodeImage(String content, ImageView imageView) {
        // Uses the view's measured width as the side length, so the view must already be measured
        // for the size to match it.
        getQCodeImage(content, imageView, imageView.getMeasuredWidth());
    }

    /**
     * 获取二维码图片
     */
    public static void getQCodeImage(String content, final ImageView imageView, int size) {

        try {
            // Null or empty content leaves the ImageView unchanged.
            if (content == null || "".equals(content) || content.length() < 1) {
                return;
            }

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint makes text outside ASCII encode as bytes in that charset.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");


            // ZXing fits the code and its margin into the requested size-by-size matrix.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // The array is row-major at index y * size + x, so with size 200 the pixel at x 5, y 2
            // is index 405. Set modules become opaque black and all others opaque white.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            // The stride equals size because each row of the array holds exactly one bitmap row.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);


            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }


    /**
     * START and END are the values used both as showTimerPicker's selectType and as the argument
     * to onStartEndChoiceSelect.
     */
    public interface OnStartEndChoiceListener {
        int START = 1;
        int END = 2;

        void onStartEndChoiceSelect(int choice);
    }
}
