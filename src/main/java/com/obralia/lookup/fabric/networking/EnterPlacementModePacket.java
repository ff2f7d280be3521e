/*
 * Carries an ordered list of aspect strings under the id obralia-lookup:enter_placement_mode.
 * write sends the list through the buffer's collection writer, one string per element. read
 * rebuilds it with the matching list reader, so element order survives the trip.
 */
package com.obralia.lookup.fabric.networking;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

/**
 * Server-to-client payload carrying an aspect list. ModMessages registers it in every
 * environment.
 */
public record EnterPlacementModePacket(List<String> aspects) implements class_8710 {

    public static final class_2960 ID = class_2960.method_60655("obralia-lookup", "enter_placement_mode");
    public static final class_8710.class_9154<EnterPlacementModePacket> PACKET_TYPE = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, EnterPlacementModePacket> CODEC =
            class_9139.method_56438((packet, buf) -> packet.write(buf), EnterPlacementModePacket::read);

    public void write(class_2540 buf) {
        buf.method_34062(aspects, (b, s) -> b.method_10814(s));
    }

    public static EnterPlacementModePacket read(class_2540 buf) {
        return new EnterPlacementModePacket(buf.method_34066(class_2540::method_19772));
    }

    @NotNull
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return PACKET_TYPE;
    }
}
