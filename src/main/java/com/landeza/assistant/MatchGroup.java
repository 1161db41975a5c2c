/*
 * Holds one group of matches: a name, an id and an untyped list of match details.
 * MatchListFetchTask fills the list with Strings, so readers of getMatchDetails cast elements
 * themselves.
 */
package com.landeza.assistant;

import java.util.List;

public class MatchGroup {
    private String name;
    private String id;
    private List matchDetails;

    public MatchGroup() {
    }

    public MatchGroup(String name, String id, List matchDetails) {
        this.name = name;
        this.id = id;
        this.matchDetails = matchDetails;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(List matchDetails) {
        this.matchDetails = matchDetails;
    }
}
