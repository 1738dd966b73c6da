/*
 * Binds a list of colour entries to list or grid cells: each cell shows a rounded swatch filled
 * with the entry's RGB colour and a label with its text code. It extends ArrayAdapter, so the item
 * count comes from the list passed to the base constructor, while getView reads entries by
 * position from the same list kept in its own field.
 */
package dorleto.roketworks.com.dorleto.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import dorleto.roketworks.com.dorleto.Model.ColorModel;
import dorleto.roketworks.com.dorleto.R;

public class ColorAdapter extends ArrayAdapter<ColorModel> {
    private int layoutResourceId;
    private Context context;
    private ArrayList<ColorModel> data = new ArrayList<>();

    public ColorAdapter(Context context, int layoutResourceId, ArrayList<ColorModel> data) {
        super(context, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are and only a missing one is inflated; the background
        // and text are set again below, so nothing from a previous entry stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, null);
        }

        ColorModel colorModel = data.get(position);

        RelativeLayout colorBackground;
        TextView colorName;

        colorBackground = convertView.findViewById(R.id.ColorItemBg);
        colorName = convertView.findViewById(R.id.ColorItemText);

        // A new drawable per call gives each cell its own fill. The corner radius comes from a
        // dimension resource already converted to pixels.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.rgb(
                Integer.valueOf(colorModel.RGB_R),
                Integer.valueOf(colorModel.RGB_G),
                Integer.valueOf(colorModel.RGB_B)));
        gd.setCornerRadius(context.getResources().getDimension(R.dimen.palette_item_card_radius));
        colorBackground.setBackground(gd);

        colorName.setText(colorModel.textcode);

        return convertView;
    }
}
