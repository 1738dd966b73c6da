/*
 * Feeds a ViewPager with one page per image resource id in the given list, loading each into an
 * ImageView with Glide. instantiateItem creates each page, adds it to the container and returns
 * the page as its own key; isViewFromObject and destroyItem rely on that key to match and remove
 * pages. Outside tutorial mode, tapping one of the first six pages opens a fixed product web page
 * for that position in a browser. In tutorial mode the pages are not clickable. No pager state is
 * saved or restored.
 */
package dorleto.roketworks.com.dorleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dorleto.roketworks.com.dorleto.R;

public class ProductSliderAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied, so the page count follows whatever the caller's list holds
     * when the pager asks.
     */
    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;
    private boolean isTutorial;

    public ProductSliderAdapter(Context context, ArrayList<Integer> IMAGES, boolean isTutorial) {
        this.context = context;
        this.IMAGES = IMAGES;
        this.isTutorial = isTutorial;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false so the page can be added at index 0 below and returned
        // as the key for this position.
        View imageLayout = inflater.inflate(R.layout.slider_product, container, false);

        final ImageView imageView = imageLayout
                .findViewById(R.id.image);

        Glide.with(context)
                .load(IMAGES.get(position))
                .into(imageView);

        // Position is captured as final, so each listener opens the page for the slot it was built
        // for. Positions 6 and above get a listener that does nothing.
        if (!isTutorial) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (position == 0) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.paintmaker.example/tr/Urunler/Detay/135/elegans-extra-yarimat")));
                    }

                    if (position == 1) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.paintmaker.example/tr/Urunler/Detay/8681/kashmere")));
                    }

                    if (position == 2) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.paintmaker.example/tr/Urunler/Detay/184/x1-anti-aging-kokusuz-parlak")));
                    }

                    if (position == 3) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.paintmaker.example/tr/Urunler/Detay/597/polimetal-su-bazli-duz")));
                    }

                    if (position == 4) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.paintmaker.example/tr/Urunler/Detay/7684/exelans-turbo-flex-c1")));
                    }

                    if (position == 5) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.paintmaker.example/tr/Urunler/Detay/601/tavan-ultra")));
                    }
                }
            });
        }

        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the page view itself, so comparing the view with the key
        // is the whole match.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null here, together with the empty restoreState, means the adapter keeps no state
     * of its own across a save and restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
