/*
 * Stand-in for the province/city/county picker view the app uses (com.example.city), written from its callers:
 * a row of three spinners over a small built-in table of regions and their administrative codes; the getters
 * give the chosen names and codes.
 */
package com.example.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends LinearLayout {

	/** One city a row: province code and name, city code and name, then its counties' codes and names. */
	private static final String[][] REGIONS = {
			{"110000", "北京市", "110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区"},
			{"310000", "上海市", "310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区"},
			{"330000", "浙江省", "330100", "杭州市", "330102", "上城区", "330106", "西湖区"},
			{"440000", "广东省", "440100", "广州市", "440103", "荔湾区", "440104", "越秀区", "440106", "天河区"},
			{"440000", "广东省", "440300", "深圳市", "440303", "罗湖区", "440304", "福田区", "440305", "南山区"},
	};

	private final Spinner provinceSpinner;
	private final Spinner citySpinner;
	private final Spinner countySpinner;

	public CityPicker(Context context) {
		this(context, null);
	}

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		provinceSpinner = addSpinner(context);
		citySpinner = addSpinner(context);
		countySpinner = addSpinner(context);
		List<String> provinces = new ArrayList<String>();
		for (String[] row : REGIONS) {
			if (!provinces.contains(row[1])) {
				provinces.add(row[1]);
			}
		}
		setItems(provinceSpinner, provinces);
		provinceSpinner.setOnItemSelectedListener(new Selected() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showCities();
			}
		});
		citySpinner.setOnItemSelectedListener(new Selected() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showCounties();
			}
		});
		showCities();
	}

	private Spinner addSpinner(Context context) {
		Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
		addView(spinner, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		return spinner;
	}

	private void setItems(Spinner spinner, List<String> names) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	private void showCities() {
		List<String> names = new ArrayList<String>();
		for (String[] row : cities()) {
			names.add(row[3]);
		}
		setItems(citySpinner, names);
		showCounties();
	}

	private void showCounties() {
		String[] row = cityRow();
		List<String> names = new ArrayList<String>();
		for (int i = 5; i < row.length; i += 2) {
			names.add(row[i]);
		}
		setItems(countySpinner, names);
	}

	/** The rows of the chosen province. */
	private List<String[]> cities() {
		String province = String.valueOf(provinceSpinner.getSelectedItem());
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : REGIONS) {
			if (row[1].equals(province)) {
				rows.add(row);
			}
		}
		if (rows.isEmpty()) {
			rows.add(REGIONS[0]);
		}
		return rows;
	}

	private String[] cityRow() {
		List<String[]> rows = cities();
		int i = citySpinner.getSelectedItemPosition();
		return rows.get(i < 0 || i >= rows.size() ? 0 : i);
	}

	/** Index in the city row of the chosen county's code. */
	private int countyIndex() {
		int i = countySpinner.getSelectedItemPosition();
		int counties = (cityRow().length - 4) / 2;
		return 4 + 2 * (i < 0 || i >= counties ? 0 : i);
	}

	public String getProvinceCode() {
		return cityRow()[0];
	}

	public String getProvince() {
		return cityRow()[1];
	}

	public String getCityCode() {
		return cityRow()[2];
	}

	public String getCity() {
		return cityRow()[3];
	}

	public String getCounyCode() {
		return cityRow()[countyIndex()];
	}

	public String getCouny() {
		return cityRow()[countyIndex() + 1];
	}

	/** The chosen place as one line: province, city and county. */
	public String getCity_string() {
		return getProvince() + getCity() + getCouny();
	}

	private abstract static class Selected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
