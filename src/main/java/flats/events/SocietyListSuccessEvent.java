/*
 * Society-list success event holding a raw ArrayList by reference; getSocietyList returns that
 * same list, so later changes made to it stay visible.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetSocietyListSuccessEngineEvent;

import java.util.ArrayList;

public final class SocietyListSuccessEvent implements IGetSocietyListSuccessEngineEvent
{

    public final ArrayList societyList;

    public SocietyListSuccessEvent(final ArrayList societyList)
    {
        this.societyList = societyList;
    }

    @Override
    public ArrayList getSocietyList() {
        return societyList;
    }
}
