/*
 * Lets the user pick an opening time and a closing time with two pickers and returns them as one
 * string such as "08:30-22:00". initView parses the incoming "time" extra to seed both pickers.
 * The picker callbacks then overwrite the four selected parts, and the save text assembles them
 * and returns the result. The selections are static fields, so values from an earlier launch carry
 * over when the new extra is "0" or not in the expected form.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.view.ui.TimePick.CityPicker;

public class BusinessHoursActivity extends BaseActivity {
    private View mDatePopView;
    private View cityPopView;
    private CityPicker cityPicker;
    private CityPicker endPicker;
    private TextView sheng_Text;
    private TextView shi_Text;
    private TextView sheng_Text1;
    private TextView shi_Text1;
    private static String mSheng = "00";
    private static String mShi ="00";
    private static String mSheng1 = "00";
    private static String mShi1 ="00";
    public static String city_all = "";
    public static String S_PICKER="0";
    public static String S_CPICKER="0";
    public static String E_PICKER = "0";
    public static String E_CPICKER = "0";
    String time;
    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("营业时间");
        setRightTxt("保存");
        time  = getIntent().getStringExtra("time");
        if(!time.equals("0")){
            if(time.contains("-")){
                // Only the 11-character form is parsed: for "08:30-22:00", characters 0-2, 3-5,
                // 6-8 and 9-11 give "08", "30", "22" and "00" for the start and end pickers.
                if(time.toString().length() ==11){
                    S_PICKER = time.substring(0,2);
                    S_CPICKER= time.substring(3,5);
                    E_PICKER = time.substring(6,8);
                    E_CPICKER = time.substring(9,11);
                    mSheng = S_PICKER;
                    mShi = S_CPICKER;
                    mSheng1 = E_PICKER;
                    mShi1 = E_CPICKER;
                }
            }
        }

        cityPicker =(CityPicker) findViewById(R.id.citypicker);
        cityPicker.SetTime(S_PICKER,S_CPICKER);
        endPicker = (CityPicker)findViewById(R.id.end_citypicker);
        endPicker.SetTime(E_PICKER,E_CPICKER);
        sheng_Text = (TextView) findViewById(R.id.get_sheng);
        shi_Text= (TextView) findViewById(R.id.get_shi);
        sheng_Text1 = (TextView) findViewById(R.id.get_sheng1);
        shi_Text1= (TextView) findViewById(R.id.get_shi1);

        // Each callback replaces the stored pair whenever its picker reports a new selection; a
        // picker the user never touches keeps the seeded values.
        cityPicker.setCity(new CityPicker.testCity() {
            @Override
            public void cityAll(String sheng, String shi) {
                mSheng = sheng;
                mShi = shi;
            }
        });

        endPicker.setCity(new CityPicker.testCity() {
            @Override
            public void cityAll(String sheng, String shi) {
                mSheng1 = sheng;
                mShi1 = shi;
            }
        });

    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        // Rebuilds the string in the same layout the intent used, so "08", "30", "22", "00"
        // becomes "08:30-22:00", and returns it under "day" with result code 0x48.
        city_all = mSheng+":"+mShi+"-"+mSheng1+":"+mShi1;
        Intent intent = new Intent();
        intent.putExtra("day",city_all);
        setResult(0x48, intent);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.city_select_popwindow;
    }

}
