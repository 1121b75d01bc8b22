// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves: picks a
// date in three columns (year, month, day: mode 0, the only one here) from the range start to the end
// of the current year; today is chosen until setSelectedItem or the user chooses another.
// Month and day are given back with two digits ("05").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    private final int endYear;
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private ListView monthColumn;
    private ListView dayColumn;

    /**
     * mode is ignored in this stub, so year, month and day are always shown, unlike the library's
     * DatePicker, where mode decides which columns appear.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        selectedYear = endYear;
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", selectedMonth);
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", selectedDay);
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        ListView yearColumn = createColumn((parent, view, position, id) -> {
            selectedYear = startYear + position;
            fillMonthAndDay();
        });
        monthColumn = createColumn((parent, view, position, id) -> {
            selectedMonth = firstMonth() + position;
            fillMonthAndDay();
        });
        dayColumn = createColumn((parent, view, position, id) -> selectedDay = firstDay() + position);
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        setColumnItems(yearColumn, numbers(startYear, endYear, "%d"), selectedYear - startYear);
        fillMonthAndDay();
        layout.addView(yearColumn);
        layout.addView(monthColumn);
        layout.addView(dayColumn);
        return layout;
    }

    /** Keeps month and day inside the chosen year and month, and lists them again. */
    private void fillMonthAndDay() {
        selectedMonth = Math.max(firstMonth(), Math.min(12, selectedMonth));
        selectedDay = Math.max(firstDay(), Math.min(lastDay(), selectedDay));
        setColumnItems(monthColumn, numbers(firstMonth(), 12, "%02d"), selectedMonth - firstMonth());
        setColumnItems(dayColumn, numbers(firstDay(), lastDay(), "%02d"), selectedDay - firstDay());
    }

    private static List<String> numbers(int first, int last, String format) {
        List<String> numbers = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            numbers.add(String.format(Locale.US, format, i));
        }
        return numbers;
    }
}
