// Stand-in for the JD address selector (chihane.jdaddressselector): tabs of the chosen places over a list of the current level; a level that gets no places ends the choice.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    private final Context context;
    private final LinearLayout view, tabs;
    private final ArrayAdapter<String> names;
    private final List<List<?>> levels = new ArrayList<>();
    private final Object[] chosen = new Object[4];
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private int level, asked;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(context);
        TextView title = text("所在地区");
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text("×");
        close.setId(context.getResources().getIdentifier("close_btn", "id", context.getPackageName()));
        top.addView(close);
        view.addView(top);
        tabs = new LinearLayout(context);
        view.addView(tabs);
        ListView list = new ListView(context);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choose(position);
            }
        });
        view.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private TextView text(String s) {
        TextView t = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(s);
        return t;
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        levels.clear();
        ask(0);
    }

    private static String name(Object o) {
        return o instanceof Province ? ((Province) o).name : o instanceof City ? ((City) o).name
                : o instanceof County ? ((County) o).name : ((Street) o).name;
    }

    private static String id(Object o) {
        return o instanceof Province ? ((Province) o).id : o instanceof City ? ((City) o).id
                : o instanceof County ? ((County) o).id : ((Street) o).id;
    }

    /** Asks the provider for the places of a level; when none come back at once, the choice ends. */
    private <T> void ask(final int target) {
        final int call = ++asked;
        AddressProvider.AddressReceiver<T> receiver = new AddressProvider.AddressReceiver<T>() {
            @Override
            public void send(List<T> data) {
                if (call != asked) return;
                asked++;
                if (data == null || data.isEmpty()) finish();
                else show(target, data);
            }
        };
        if (target == 0) provider.provideProvinces((AddressProvider.AddressReceiver<Province>) receiver);
        else if (target == 1) provider.provideCitiesWith(id(chosen[0]), (AddressProvider.AddressReceiver<City>) receiver);
        else if (target == 2) provider.provideCountiesWith(id(chosen[0]), id(chosen[1]), (AddressProvider.AddressReceiver<County>) receiver);
        else if (target == 3) provider.provideStreetsWith(id(chosen[2]), (AddressProvider.AddressReceiver<Street>) receiver);
        // If the provider has not answered by the time the call returns, any level after provinces
        // ends the choice at once with the places chosen so far. The late answer is then dropped
        // by the check on call. The library instead shows progress and waits for the answer. A
        // province list that arrives late is still shown, because target 0 skips this step.
        if (call == asked && target > 0) {
            asked++;
            finish();
        }
    }

    private void show(int target, List<?> data) {
        while (levels.size() > target) levels.remove(levels.size() - 1);
        levels.add(data);
        for (int i = target; i < chosen.length; i++) chosen[i] = null;
        level = target;
        names.clear();
        for (Object o : data) names.add(name(o));
        tabs.removeAllViews();
        for (int i = 0; i <= target; i++) {
            final int back = i;
            TextView tab = text(i < target ? name(chosen[i]) : "请选择");
            tab.setTextColor(i < target ? 0xff333333 : 0xffe4393c);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back < level) show(back, levels.get(back));
                }
            });
            tabs.addView(tab);
        }
    }

    private void choose(int position) {
        chosen[level] = levels.get(level).get(position);
        if (level == 3) finish();
        else ask(level + 1);
    }

    private void finish() {
        if (listener != null)
            listener.onAddressSelected((Province) chosen[0], (City) chosen[1], (County) chosen[2], (Street) chosen[3]);
    }
}
