package model;

import java.io.Serializable;

/**
 * A Premier League team the user can follow.
 */
public class TeamModel implements Serializable {
    public String name;
    public String teamId;
    public String iconUrl = "";
    public boolean checked = false;

    public TeamModel(String name, String teamId) {
        this.name = name;
        this.teamId = teamId;
    }
}
