/*
 * Feeds a ViewPager with one page per Picture, showing either its image or a closed image with an
 * unlock condition. Pages are built in instantiateItem from the list given to the constructor and
 * removed in destroyItem. The page view itself is the key object, which is why isViewFromObject
 * compares by equality. The helper methods let screens read the Picture at a pager position.
 */
package alex.mo.schoolquestions.pager;

import alex.mo.schoolquestions.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PagerPictureAdapter extends PagerAdapter {

    private List<Picture> data;

    public PagerPictureAdapter(List<Picture> data) {
        this.data = data;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(collection.getContext());

        // Inflated with attachToRoot false and added by hand further down, as PagerAdapter expects
        // instantiateItem to add the page itself.
        View view = inflater.inflate(R.layout.list_pictures, collection, false);
        Picture avatar = data.get(position);

        ImageView imageView = view.findViewById(R.id.image);
        TextView closeName = view.findViewById(R.id.close_name);
        closeName.setText(avatar.getCloseName());
        TextView openCondition = view.findViewById(R.id.open_condition);

        // An open picture shows its own image, and its condition text is hidden with INVISIBLE, so
        // the text keeps its space in the layout. A closed picture shows the closed image and its
        // unlock condition.
        if (avatar.isOpen()) {
            imageView.setImageResource(avatar.getImageId());
            openCondition.setVisibility(View.INVISIBLE);
        } else {
            imageView.setImageResource(avatar.getCloseImageId());
            openCondition.setText(avatar.getOpenCondition());
        }

        collection.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Position p indexes the same list as the pages, so 0 is the first page; an index outside the
     * list throws from List.get.
     */
    public boolean pictureIsOpen(int p) {
        return getMyViewAvatar(p).isOpen();
    }

    public Picture getMyViewAvatar(int i) {
        return data.get(i);
    }

}
