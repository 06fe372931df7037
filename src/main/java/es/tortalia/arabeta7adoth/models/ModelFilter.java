/*
 * Holds a serializable filter made of a list of ConditionData entries, which starts empty, and one
 * sort order, which defaults to NOTHING. The getter returns the stored list itself, so a caller
 * that changes that list changes the filter.
 */
package es.tortalia.arabeta7adoth.models;

import com.enigma.apisawscloud.logic.local.ConditionData;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFilter implements Serializable {
    private ArrayList<ConditionData> conditionDatas =new  ArrayList<>();
    private LocalOrdenation ordenation= LocalOrdenation.NOTHING;

    /**
     * The sort orders a filter can ask for: price high to low, price low to high, date old to new,
     * or no sorting.
     */
    public  enum  LocalOrdenation{
        PRICE_MAX_MIN,PRICE_MIN_MAX,DATE_OLD_NEW,NOTHING
    }

    public ModelFilter() {
    }

    public ArrayList<ConditionData> getConditionDatas() {
        return conditionDatas;
    }

    public void setConditionDatas(ArrayList<ConditionData> conditionDatas) {
        this.conditionDatas = conditionDatas;
    }

    public LocalOrdenation getOrdenation() {
        return ordenation;
    }

    public void setOrdenation(LocalOrdenation ordenation) {
        this.ordenation = ordenation;
    }
}
