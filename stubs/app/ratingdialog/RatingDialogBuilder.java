// Stand-in for the app-rating dialog library the app bundled, which no registry here serves: a
// small working dialog of stars, texts and buttons that calls back the target fragment.
package app.ratingdialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class RatingDialogBuilder {
    public static final class Data implements Serializable {
        public final DialogText title = new DialogText();
        public final DialogText description = new DialogText();
        public final DialogText positiveButtonText = new DialogText();
        public final DialogText negativeButtonText = new DialogText();
        public int starCount = 5;
        public boolean cancelable = true;
        public Boolean dismissOnTap;
        public ArrayList<String> noteDescriptions;
    }

    public final Data data = new Data();

    public void setStarCount(int starCount) {
        data.starCount = starCount;
    }
}
