package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a login ticket: the one-time ticket a third-party login is started with.
 */
public class TicketModel {

    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
