/*
 * Holds a group-mode player's id, avatar, name and score, and flattens them into a Parcel so the
 * player list can be passed in an Intent. writeToParcel writes the id, the avatar image name, the
 * avatar image id, the name and the score, and the Parcel constructor reads the same five values
 * in the same order, rebuilding the avatar as a new Picture from its name and id. setScore is the
 * only way the state changes after construction.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.pager.Picture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group mode player. Parcelable, as the list of players travels between activities in the
 * "ALL_PLAYERS" extra; the avatar travels as its image name and id.
 */
public class Player implements Parcelable {

    private int id;
    private Picture avatar;
    String playerName;
    private int score;

    public Player(int id, Picture avatar, String playerName, int score) {
        this.id = id;
        this.avatar = avatar;
        this.playerName = playerName;
        this.score = score;
    }

    /**
     * Reads must mirror writeToParcel field for field; reordering on one side only would shift
     * every later value.
     */
    protected Player(Parcel in) {
        id = in.readInt();
        avatar = new Picture(in.readString(), in.readInt());
        playerName = in.readString();
        score = in.readInt();
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(avatar.getImageName());
        dest.writeInt(avatar.getImageId());
        dest.writeString(playerName);
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Picture getAvatar() {
        return avatar;
    }
}
