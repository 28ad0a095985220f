/*
 * Shows a match's environment data as one list row in a multitype RecyclerView adapter: humidity,
 * temperature, wind and pressure. onCreateViewHolder inflates the row layout into a Holder, whose
 * constructor binds the four TextViews through ButterKnife. onBindViewHolder then formats each
 * value of the item through its own string resource and writes it into the matching view.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class MatchWeatherViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.EnvironmentBean, MatchWeatherViewBinder.Holder> {

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout params resolve against it.
        return new Holder(inflater.inflate(R.layout.item_match_weather, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RadioDatailRes.DataBean.EnvironmentBean item) {
        // Each format resource takes the raw value as its single argument, so the label wording
        // comes from the resources and not from this code.
        String string = ResourceUtils.getString(R.string.args_weather_humidity, item.getHumidity());
        holder.humidity.setText(string);
        string = ResourceUtils.getString(R.string.args_weather_temperature, item.getTemperature());
        holder.temperature.setText(string);
        string = ResourceUtils.getString(R.string.args_weather_wind, item.getWind());
        holder.wind.setText(string);
        string = ResourceUtils.getString(R.string.args_weather_pressure, item.getPressure());
        holder.pressure.setText(string);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.humidity)
        TextView humidity;
        @BindView(R.id.wind)
        TextView wind;
        @BindView(R.id.temperature)
        TextView temperature;
        @BindView(R.id.pressure)
        TextView pressure;

        public Holder(View view) {
            super(view);
            // Binding here fills the four annotated fields before onBindViewHolder reads them;
            // without it they stay null.
            ButterKnife.bind(this, view);
        }
    }
}
