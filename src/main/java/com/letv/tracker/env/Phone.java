/*
 * Holds phone-level tracker data: SIM cards plus account, zone and location strings. Card access
 * is synchronized on the instance, and getCards hands out clones, so callers never reach the
 * stored cards. The string fields are volatile and are not locked.
 */
package com.letv.tracker.env;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Phone {

    private List cards;
    /**
     * volatile lets a value written by one thread be seen by readers on other threads without
     * locking.
     */
    private volatile String userAccount;
    private volatile String zone;
    private volatile String location;

    public Phone() {
        cards = new ArrayList();
        // Zone starts as "0" rather than null; the other strings start null.
        zone = "0";
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public synchronized void add(SimCard simCard) {
        cards.add(simCard);
    }

    /**
     * Each card is cloned while the lock is held; a CloneNotSupportedException from any card
     * aborts the copy and propagates.
     */
    public synchronized List getCards() throws CloneNotSupportedException {
        return getCardsClone();
    }

    /**
     * The card at i is removed and the new card is put at the same index. A null card only deletes
     * the entry, so later cards shift down. For example, [A,B,C] with replaceCard(1, null) gives
     * [A,C], and replaceCard(1, D) gives [A,D,C]. An index out of range makes ArrayList.remove
     * throw.
     */
    public synchronized void replaceCard(int i, SimCard simCard) {
        cards.remove(i);
        if (simCard != null) cards.add(i, simCard);
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Stops at the first card whose check fails; with no cards it returns true.
     */
    public synchronized boolean hasRequiredFields() {
        for (Iterator iterator = cards.iterator(); iterator.hasNext(); ) {
            if (!((SimCard) iterator.next()).hasRequiredFields()) return false;
        }

        return true;
    }

    /**
     * Only called from getCards, which already holds the instance lock.
     */
    private List getCardsClone() throws CloneNotSupportedException {
        List cardsClone = new ArrayList();
        Iterator iterator = cards.iterator();
        while (iterator.hasNext()) {
            cardsClone.add(((SimCard) iterator.next()).clone());
        }

        return cardsClone;
    }
}
