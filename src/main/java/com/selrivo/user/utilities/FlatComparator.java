package com.selrivo.user.utilities;

import com.selrivo.user.modules.flats.entity.Flat;

import java.util.Comparator;

/**
 * Raw comparator: both arguments must be Flat, or compare throws ClassCastException.
 */
public class FlatComparator implements Comparator {

  public final String currentFlatId;

  public FlatComparator(String currentFlatId) {
    this.currentFlatId = currentFlatId;
  }

  @Override public int compare(Object firstObject, Object secondObject) {
    Flat flat1 = (Flat) firstObject;
    Flat flat2 = (Flat) secondObject;
    String flat1UfStatus = flat1.getUfStatus();
    // The literal text "null", in any letter case, counts as having no status.
    if ("null".equalsIgnoreCase(flat1UfStatus)) {
      flat1UfStatus = null;
    }
    String flat2UfStatus = flat2.getUfStatus();
    if ("null".equalsIgnoreCase(flat2UfStatus)) {
      flat2UfStatus = null;
    }
    /*
     *  Business logic implemented in this comparator is, if both the flats have
     *  'ufstatus' then,
     *  flat with highest 'ufstatus' should come first.
     *  In case of tie in 'ufstatus' flat which is already selected should come first,
     *  irrespective of lexicography.
     *  If 'flat1UfStatus' has 'ufstatus', but 'flat2UfStatus' does not, flat with 'ufstatus' has
     *  higher
     *  preference.
     *  If both the flats do not have 'ufstatus', they are treated as equal.
     */
    if (flat1UfStatus != null && flat1UfStatus.trim().length() > 0 && flat2UfStatus != null
        && flat2UfStatus.trim().length() > 0) {
      // Both statuses must parse as long, or this throws NumberFormatException. For example,
      // statuses "3" and "1" put the "3" flat first.
      if (Long.valueOf(flat1UfStatus) > Long.valueOf(flat2UfStatus)) {
        return -1;
      } else if (Long.valueOf(flat1UfStatus) < Long.valueOf(flat2UfStatus)) {
        return 1;
      } else if (currentFlatId != null) {
        if (flat1.getFlatId().equals(currentFlatId) && !flat2.getFlatId().equals(currentFlatId)) {
          return -1;
        } else if (!flat1.getFlatId().equals(currentFlatId) && flat2.getFlatId()
            .equals(currentFlatId)) {
          return 1;
        }
      }
    } else if (flat1UfStatus != null && flat2UfStatus == null) {
      // A blank status reaches this branch only when compared with null, where it still ranks
      // first. Against any other status it ties and returns 0.
      return -1;
    } else if (flat1UfStatus == null && flat2UfStatus != null) {
      return 1;
    }
    return 0;
  }
}
