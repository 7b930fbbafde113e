package com.calretec.lw16.liwang.framework_basicutils;

import android.content.Context;

import com.lvfq.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time choosing.
 */
public class TimeUtils {

    /**
     * Receives the chosen time, already written in the asked format.
     */
    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    /**
     * Shows a date-time picker of the given type, opening at now; the time picked is written
     * with format (a SimpleDateFormat pattern such as "yyyy-MM-dd HH:mm") and handed to callBack.
     */
    public static void alertTimeDialog(Context context, TimePickerView.Type type, final String format,
                                       final TimerPickerCallBack callBack) {
        TimePickerView pickerView = new TimePickerView(context, type);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (callBack != null) {
                    callBack.onTimeSelect(new SimpleDateFormat(format, Locale.getDefault()).format(date));
                }
            }
        });
        pickerView.show();
    }
}
