// Stand-in for the app-rating dialog library the app bundled, which no registry here serves: a
// small working dialog of stars, texts and buttons that calls back the target fragment.
package app.rating;

public interface RatingListener {
    void onNegativeAnswer();
    void onNeutralAnswer();
    void onRatingSelected(int rating);
}
